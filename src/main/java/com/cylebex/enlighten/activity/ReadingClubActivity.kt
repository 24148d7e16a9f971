/*
 * Hosts a `ReadingClubFragment` inside `fl_content` with no logic of its own.
 */
package com.cylebex.enlighten.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylebex.enlighten.R
import com.cylebex.enlighten.fragment.ReadingClubFragment

class ReadingClubActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading_club)
        // The commit goes through even after the state is saved.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, ReadingClubFragment())
                .commitAllowingStateLoss()

    }
}
