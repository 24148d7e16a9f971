/*
 * Feeds a JSON push payload straight into the push service's message callback, then checks the
 * broadcast the application sends as a result. The broadcast must carry the push action, the
 * JSON's type field as the type extra and the raw payload as the data extra.
 */
package com.minonix.rtoyapp.push.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylebex.enlighten.MainApplication;
import com.igexin.sdk.message.GTTransmitMessage;
import com.minonix.rtoyapp.push.PushMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** A message the push service hands the toy app's push service is broadcast inside the app with its type. */
@RunWith(RobolectricTestRunner.class)
public class GetTuiIntentServiceTest {

    @Test
    public void pushedMessageIsBroadcastWithItsType() {
        GetTuiIntentService service = Robolectric.buildService(GetTuiIntentService.class).create().get();
        String payload = "{\"type\":\"notice\",\"text\":\"玩具已连接\"}";
        // The service passes itself as the context, and the payload goes in as UTF-8 bytes.
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));

        List<Intent> sent = shadowOf(MainApplication.getInstance()).getBroadcastIntents();
        // Only the latest broadcast sent through the application is checked.
        Intent message = sent.get(sent.size() - 1);
        assertEquals(PushMessageManager.ACTION_PUSH_MESSAGE, message.getAction());
        assertEquals("notice", message.getStringExtra("type"));
        assertEquals(payload, message.getStringExtra("data"));
    }
}
