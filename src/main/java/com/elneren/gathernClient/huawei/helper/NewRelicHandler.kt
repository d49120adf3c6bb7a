/*
 * Wraps the New Relic agent. initialize starts the agent with interaction tracing enabled. start
 * and end bracket a named interaction using the id the agent returns. recordHttp reports a
 * finished HTTP call. The constants are interaction names for callers to pass to start.
 */
package com.elneren.gathernClient.huawei.helper

import android.app.Activity
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

object NewRelicHandler {
    private val TAG ="NewRelicHandlerTag"

    /**
     * Interaction tracing is enabled before start, so it is already on when the agent launches.
     * The agent is started against the application, not the activity.
     */
    fun initialize(activity: Activity){
        NewRelic.enableFeature(FeatureFlag.InteractionTracing)
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN")
            .withLogLevel(6)
            .withLoggingEnabled(true)
            .start(activity.application)
    }

    fun start (interactionName: String):String{
        val id = NewRelic.startInteraction(interactionName)
        logs(TAG, "start $interactionName id $id")
        return id
    }

    /**
     * A null id is skipped without logging. An empty id is logged but not passed to the agent.
     */
    fun end (id: String?){
        if (id != null) {
            logs(TAG, "end id $id")
            if (id.isNotEmpty()) {
                NewRelic.endInteraction(id)
            }
        }
    }

    fun recordHttp(url: String,method: String,responseCode: Int
                   ,startTime: Long, endTime: Long,requestBodySize: Long
                   ,responseBodySize: Long){
        NewRelic.noticeHttpTransaction(url,method,responseCode,
            startTime,endTime,
            requestBodySize,responseBodySize)
    }


     const val screen_home_landing = "screen_home_landing"
     const val screen_view_unit_main = "screen_view_unit_main"
     const val screen_view_unit_reviews = "screen_view_unit_reviews"
     const val screen_search_result = "screen_search_result"
     const val screen_app_splash = "screen_app_splash"
     const val action_confirm_checkout = "action_confirm_checkout"
     const val action_select_reservation = "action_select_reservation"
     const val status_confirm_checkout = "status_confirm_checkout"
     const val screen_app_splash_new_login = "screen_app_splash_new_login"

     const val unit_gallery = "unit_gallery"
     const val unit_gallery_full_photo = "unit_gallery_full_photo"


}
