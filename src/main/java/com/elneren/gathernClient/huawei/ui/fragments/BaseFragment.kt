/*
 * An open Fragment with no members of its own, which other fragments extend.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
