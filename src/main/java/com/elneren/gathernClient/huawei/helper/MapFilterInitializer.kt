/*
 * Copies the filter state held in FilterSheet's shared fields into MapFilterSheet's shared fields,
 * so the map filter starts from what the other sheet has selected. MapFilterSheet is reset first.
 * Its scalar values are then assigned directly. Each option list is cleared and refilled with the
 * mCopy() result for every FilterSheet item. Because both sheets keep their state in shared
 * fields, this has to run before the map sheet reads them.
 */
package com.elneren.gathernClient.huawei.helper

import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet

@Deprecated("all filter classes will replaced with filter viewModel" )
fun initMapFilterList() {
    // RESET_Filter() runs first, so none of the assignments or refills below can be undone by it.
    MapFilterSheet.RESET_Filter()
    MapFilterSheet.bedRoomCount = FilterSheet.bedRoomCount
    MapFilterSheet.singleBed = FilterSheet.singleBed
    MapFilterSheet.masterBed = FilterSheet.masterBed
    MapFilterSheet.personCount = FilterSheet.personCount
    MapFilterSheet.wcCount = FilterSheet.wcCount
    MapFilterSheet.checkInTime = FilterSheet.checkInTime
    MapFilterSheet.checkOutTime = FilterSheet.checkOutTime
    MapFilterSheet.maxSelectedPrice = FilterSheet.maxSelectedPrice
    MapFilterSheet.minSelectedPrice = FilterSheet.minSelectedPrice
    MapFilterSheet.maxSelectedAreas = FilterSheet.maxSelectedAreas
    MapFilterSheet.minSelectedAreas = FilterSheet.minSelectedAreas

    // Clearing before refilling keeps a list from piling up duplicates when this runs more than
    // once. An empty source list leaves the map list empty.
    MapFilterSheet.arrayVariant.apply {
        clear()
        FilterSheet.arrayVariant.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.ratingList.apply {
        clear()
        FilterSheet.ratingList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.poolList.apply {
        clear()
        FilterSheet.poolList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.propertyTypeList.apply {
        clear()
        FilterSheet.propertyTypeList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.categoryList.apply {
        clear()
        FilterSheet.categoryList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.amenitiesList.apply {
        clear()
        FilterSheet.amenitiesList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.kitchenAmenitiesList.apply {
        clear()
        FilterSheet.kitchenAmenitiesList.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.wcAmenities.apply {
        clear()
        FilterSheet.wcAmenities.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.arrayListLabel.apply {
        clear()
        FilterSheet.arrayListLabel.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.wcAmenities.apply {
        clear()
        FilterSheet.wcAmenities.forEach {
            add(it.mCopy())
        }
    }

    // The city area and direction lists use the same clear-and-refill pattern as the lists above.
    MapFilterSheet.areaListForCity.apply {
        clear()
        FilterSheet.areaListForCity.forEach {
            add(it.mCopy())
        }
    }

    MapFilterSheet.directionListForCity.apply {
        clear()
        FilterSheet.directionListForCity.forEach {
            add(it.mCopy())
        }
    }
}
