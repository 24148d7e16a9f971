/*
 * Tests FlutterHomeActivity opened directly with a "url" extra, for a new account signed in
 * through MeTestSupport against the local API server. One test calls the screen's reserve handler
 * for a product and then polls the server's flash-sale favourites for that account until the
 * product appears. The other runs a scheme jump from the detail screen and builds the activity
 * that jump started, to check the URL it received.
 */
package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native screen that holds the shop's Flutter pages (on the engine stand-in, which draws no page). */
@RunWith(RobolectricTestRunner.class)
public class FlutterHomeActivityTest {

    @Test
    public void shopDetailReservesAFlashSaleProductOnTheServer() {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800014001");
        // Granted before the screen opens, so any calendar permission check on the reserve path
        // passes without a prompt.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        Intent intent = new Intent(MainApplication.getInstance(), FlutterHomeActivity.class).putExtra("url", "cylebex://shop/detail");
        FlutterHomeActivity shop = Robolectric.buildActivity(FlutterHomeActivity.class, intent).setup().get();
        assertTrue(MainApplication.getInstance().mInitor.isShopDetailPage(shop));

        // The second argument is a time one day ahead: now plus 86,400,000 ms.
        shop.onReserveClick(5101, System.currentTimeMillis() + 86_400_000L);

        // The wait advances test time 100 ms per round, so the request's reply is handled, and it
        // fails after thirty seconds of wall time.
        MeTestSupport.waitFor("the reservation", () -> server.store().favourites(account, "flashSale").contains("5101"));
        // Exactly one entry, so the tap reserved the product once.
        assertEquals(1, server.store().favourites(account, "flashSale").size());
    }

    @Test
    public void theCartLinkOpensTheShopScreenWithTheCartPage() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800014002");
        Intent intent = new Intent(MainApplication.getInstance(), FlutterHomeActivity.class).putExtra("url", "cylebex://shop/detail");
        FlutterHomeActivity detail = Robolectric.buildActivity(FlutterHomeActivity.class, intent).setup().get();

        SchemeJumpUtil.dealSchemeJump(detail, "cylebex://shop/cart");

        // Taken from the detail screen's shadow; built with setup as the system would start it, so
        // getUrl reads the extra the jump put in.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlutterHomeActivity.class.getName(), next.getComponent().getClassName());
        FlutterHomeActivity cart = Robolectric.buildActivity(FlutterHomeActivity.class, next).setup().get();
        assertEquals("cylebex://shop/cart", cart.getUrl());
    }
}
