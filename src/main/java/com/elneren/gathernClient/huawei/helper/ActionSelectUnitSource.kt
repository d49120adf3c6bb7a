/*
 * Declares an enum with three constants, each named in lowercase snake case.
 */
package com.elneren.gathernClient.huawei.helper

enum class ActionSelectUnitSource {
    screen_reservation, recommendations_component, screen_search_result_map_recommendations
}
