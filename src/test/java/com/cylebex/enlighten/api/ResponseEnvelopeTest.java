/*
 * Unit tests for the response envelope, with no Android runner. convert builds the app's
 * CustomGsonResponseBodyConverter from Gson's adapter for the wanted type and parses a JSON body.
 * The tests show that code 0 returns its payload, that 20001 passes through with null data and
 * matches TO_BIND_PHONE_LOGIN, and that 10002 throws ApiException carrying the server's code and
 * message. A ConnectException given to a CommonObserver reaches onFail as code 103.
 */
package com.cylebex.enlighten.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The envelope rules every request rests on: status check, payload, failures as ApiException. */
public class ResponseEnvelopeTest {
    private final Gson gson = new Gson();

    /**
     * Gson's adapter comes back as TypeAdapter<?>; the unchecked cast lets one helper serve any
     * envelope type.
     */
    private <T> T convert(String json, Type type) throws Exception {
        CustomGsonResponseBodyConverter<T> converter = new CustomGsonResponseBodyConverter<>(gson,
                (com.google.gson.TypeAdapter<T>) gson.getAdapter(TypeToken.get(type)));
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successfulEnvelopesGiveTheirPayloadAndMissingDataIsNull() throws Exception {
        // The anonymous TypeToken subclass keeps the full generic type, List<String> inside
        // BaseResponse, for Gson.
        Type type = new TypeToken<BaseResponse<List<String>>>() {}.getType();
        BaseResponse<List<String>> ok = convert("{\"code\":0,\"message\":\"success\",\"data\":[\"a\",\"b\"]}", type);
        assertEquals(2, ok.data.size());
        // 20001 is not treated as a failure: it converts normally with its data left null.
        BaseResponse<List<String>> loginOutcome = convert("{\"code\":20001,\"message\":\"bind\"}", type);
        assertEquals(20001, loginOutcome.code);
        assertNull(loginOutcome.data);
        assertEquals(true, HttpStatus.CODE_STATUS.TO_BIND_PHONE_LOGIN.calculate(loginOutcome.code));
        // 30000 matches OTHER, a code outside the named statuses.
        assertEquals(true, HttpStatus.CODE_STATUS.OTHER.calculate(30000));
    }

    @Test
    public void aFailedEnvelopeBecomesAnApiExceptionWithTheServersCodeAndMessage() throws Exception {
        try {
            // 10002 is a failing code, so convert must throw before returning.
            convert("{\"code\":10002,\"message\":\"验证码错误\",\"data\":null}", BaseResponse.class);
            // Reached only if no exception was thrown.
            fail();
        } catch (ApiException e) {
            assertEquals(10002, e.code);
            assertEquals("验证码错误", e.msg);
        }
    }

    @Test
    public void aNetworkFailureReachesTheCallerAsCode103() {
        // A one-slot array lets the anonymous observer store its result in a local.
        ApiException[] failure = new ApiException[1];
        new CommonObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFail(ApiException e) {
                failure[0] = e;
            }
        }.onError(new ConnectException("refused"));
        assertEquals(103, failure[0].code);
    }
}
