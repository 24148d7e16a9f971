/*
 * Hosts the Flutter UI through FlutterActivity and adds no behavior of its own.
 */
package com.cylebex.enlighten.cylebex_app

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {



}
