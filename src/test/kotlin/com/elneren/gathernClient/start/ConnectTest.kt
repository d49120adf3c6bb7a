package com.elneren.gathernClient.start

import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts.TableAppData
import com.elneren.gathernClient.huawei.helper.DbContracts.TableSingedUser
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the start rests on: Connect's request forms and the DB provider's single rows. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @Before
    fun setUp() = TestSupport.resetApp()

    private fun call(connect: Connect): Pair<JSONObject, Int> {
        var result: Pair<JSONObject, Int>? = null
        connect.callJson { json, code -> result = json to code }
        TestSupport.waitFor { result != null }
        return result!!
    }

    @Test
    fun requestForms() {
        // No body is a GET; a form body is a POST the server reads field by field.
        val (appData, code) = call(Connect.getInstance().api("main/appdata"))
        assertEquals(200, code)
        assertTrue(appData.getBoolean("success"))
        val (sent, _) = call(Connect.getInstance().api("auth")
            .bodyMap(hashMapOf("mobile" to "512345678", "country_code" to "966")))
        assertTrue(sent.getBoolean("success"))
        assertTrue(TestSupport.server.lastLoginCode("966", "512345678")!!.isNotEmpty())
        // A JSON body reaches the chat service; without the chat token it is refused.
        val (_, refused) = call(Connect.getInstance().url(TestSupport.server.chatBaseUrl() + "/user_chat/chats")
            .headersMap(hashMapOf("Authorization" to "Bearer nobody")).bodyJson(JSONObject().put("page", 1)))
        assertEquals(401, refused)
        // No answer at all is code 0 with an empty object.
        val (empty, none) = call(Connect.getInstance().url("http://127.0.0.1:1/none"))
        assertEquals(0, none)
        assertEquals(0, empty.length())
    }

    @Test
    fun singleRowUpserts() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Repository.setSingedState(1)
        Repository.setSingedState(0)
        Repository.setAppData("{\"a\":1}")
        Repository.setAppData("{\"a\":2}")
        resolver.query(TableSingedUser().baseUri, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
        assertEquals(0, Repository.getSignedState())
        resolver.query(TableAppData().baseUri, null, null, null, null)!!.use { assertEquals(1, it.count) }
        assertEquals("{\"a\":2}", Repository.getAppData())
    }
}
