package com.elneren.gathernClient

/** GET_DATA searches again around the map's centre; SHOW_MORE loads the next page. */
enum class SearchBtnMode { SHOW_MORE, GET_DATA }
