/*
 * Holds six values that are filled from the object given to the constructor, one call per field,
 * and handed back to such an object by a(...) in the same order.
 */
package com.vivo.push.restructure.request.a;

import com.vivo.push.util.t;

import org.json.JSONException;

public final class a_2 implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a_2<a_2> a = new b_2();
    public int f;
    public int d;
    public String b;
    public int g;
    public long e;
    public int c;

    /**
     * Fields are filled in the order that a(...) hands them over (b, c, e, f, d, g), so the two
     * sequences must change together. If a JSONException is thrown, it is logged and any field not
     * yet assigned keeps 0 or null.
     */
    public a_2(com.vivo.push.restructure.request.a.a.a_2 cfDataWriter) {
        try {
            this.b = cfDataWriter.c();
            this.c = cfDataWriter.a();
            this.e = cfDataWriter.b();
            this.f = cfDataWriter.a();
            this.d = cfDataWriter.a();
            this.g = cfDataWriter.a();
        } catch (JSONException e) {
            t.a("CFToClientDS", e);
        }
    }

    public final int a() {
        return this.c;
    }

    public final int b() {
        return this.f;
    }

    public final int c() {
        return this.g;
    }

    @Override
    public final void a(com.vivo.push.restructure.request.a.a.a_2 cfDataWriter) {
        cfDataWriter.a(this.b);
        cfDataWriter.a(this.c);
        cfDataWriter.a(this.e);
        cfDataWriter.a(this.f);
        cfDataWriter.a(this.d);
        cfDataWriter.a(this.g);
    }
}
