/*
 * Shows a list of recently uploaded lessons passed in as a JSON array string. initView builds the
 * adapter and registers the lesson row binder both with the adapter and with the default EventBus.
 * initData then parses the extra and attaches the adapter. onDestroy unregisters the binder,
 * pairing with the registration made in initView.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.databinding.ActivityUploadRecentlyBinding
import com.cylebex.enlighten.itemview.readingclub.ReadingUploadItemViewBinder
import com.cylebex.enlighten.util.startActivitySafely

import org.greenrobot.eventbus.EventBus

class UploadRecentlyActivity : BaseActivity() {
    companion object {
        const val extraParams = "upload_list"
        fun start(context: Context, listJsonStr: String) {
            val intent = Intent(context, UploadRecentlyActivity::class.java)
            intent.putExtra(extraParams, listJsonStr)
            intent.startActivitySafely(context)
        }
    }

    override fun getPageName(): String = "NReadRecent"

    private lateinit var binding: ActivityUploadRecentlyBinding
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var readingUploadItemViewBinder: ReadingUploadItemViewBinder


    fun initData() {
        val jsonListStr = intent.getStringExtra(extraParams) ?: ""
        // With no extra, or further down with an empty parsed list, the adapter is never set on
        // the RecyclerView, so the list stays blank.
        if (jsonListStr.isEmpty()) return
        val gson = Gson()
        // The anonymous TypeToken keeps the ArrayList<Lesson> element type, which a plain class
        // literal would lose to erasure.
        val lessonList: java.util.ArrayList<Lesson> = gson.fromJson(jsonListStr, object : TypeToken<java.util.ArrayList<Lesson>>() {}.type)
        if (lessonList.isEmpty()) return
        adapter.items = lessonList
        binding.rvUploadRecently.adapter = adapter
    }

    fun initView() {
        binding.rvUploadRecently.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        readingUploadItemViewBinder = ReadingUploadItemViewBinder(pageName)
        EventBus.getDefault().register(readingUploadItemViewBinder);
        adapter.register(Lesson::class.java, readingUploadItemViewBinder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadRecentlyBinding.inflate(layoutInflater)
        setContentView(binding.root);
        // initView must run first, since initData assigns items to the adapter it creates.
        initView()
        initData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(readingUploadItemViewBinder)
        super.onDestroy()
    }

}
