/*
 * Top-level shortcuts: a LayoutInflater for a context and the package's lang value.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import android.view.LayoutInflater

fun Inflater(context: Context): LayoutInflater = LayoutInflater.from(context)

fun getLang(): String = lang
