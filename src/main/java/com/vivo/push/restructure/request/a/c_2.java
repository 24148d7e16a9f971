/*
 * Holds a package name, a version code, a number and flags, and a(...) passes them on in the order
 * b, c, d, e. They are built either from caller values or from successive calls on a given object.
 */
package com.vivo.push.restructure.request.a;

import org.json.JSONException;

public final class c_2 implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a_2<c_2> a = new d_2();
    public String b;
    public int e;
    public long d;
    public int c;

    public c_2(int versionCode, int sdkFlags) {
        this.b = com.vivo.push.restructure.a_2.a().b().getPackageName();
        this.c = versionCode;
        // d is always 356 when the object is built from caller values.
        this.d = 356L;
        this.e = sdkFlags;
    }

    @Override
    public final void a(com.vivo.push.restructure.request.a.a.a_2 cfDataWriter) {
        cfDataWriter.a(this.b);
        cfDataWriter.a(this.c);
        cfDataWriter.a(this.d);
        cfDataWriter.a(this.e);
    }

    /**
     * The order of assignment here must match a(...). A JSONException only prints its trace, so
     * any field not yet assigned stays 0 or null.
     */
    public c_2(com.vivo.push.restructure.request.a.a.a_2 cfDataWriter) {
        try {
            this.b = cfDataWriter.c();
            this.c = cfDataWriter.a();
            this.d = cfDataWriter.b();
            this.e = cfDataWriter.a();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
