/*
 * Shows one language's themes in a horizontal RecyclerView and sets the root view's background
 * from a picture URL. Age, the experience-ended flag and the language type come from arguments in
 * onCreate. They are built into the ThemeEnterViewBinder when the adapter is first used. Data
 * arrives from outside through setAnimationData rather than from a load of its own.
 */
package com.cylebex.enlighten.fragment.courses.core

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.bean.Theme
import com.cylebex.enlighten.databinding.FragmentAnimationListBinding
import com.cylebex.enlighten.fragment.base.BaseFragment
import com.cylebex.enlighten.itemview.ThemeEnterViewBinder

class AnimationListFragment : BaseFragment() {

    companion object {
        /**
         * The type is the language label stored under key_type and handed on to each theme item
         * binder.
         */
        fun newInstance(age: Int, isExperienceEnd: Boolean, type: String): AnimationListFragment {
            val fragment = AnimationListFragment()
            val args = Bundle()
            args.putInt("extra_core_age", age)
            args.putString("key_type", type)
            args.putBoolean("is_all_experience_end", isExperienceEnd)
            fragment.arguments = args
            return fragment
        }
    }

    var age = 0
    var type = ""
    var experienceEnd = false

    /**
     * Holds the binding only between getContentView and onDestroyView, where it is cleared so the
     * view is no longer referenced.
     */
    private var binding: FragmentAnimationListBinding? = null

    override fun getPageName() = "PCAnimationList"

    /**
     * Lazy so that it is built after onCreate has filled age, experienceEnd and type.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(Theme::class.java, ThemeEnterViewBinder(age, pageName, experienceEnd, type))
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimationListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep 0, an empty string and false.
        arguments?.run {
            age = getInt("extra_core_age")
            type = getString("key_type", "")
            experienceEnd = getBoolean("is_all_experience_end", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        binding!!.enterListRv.run {
            setupRecyclerView(this, this@AnimationListFragment.adapter)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnimationData(bgPicture: String?, theme: List<Theme>?) {

        if (!bgPicture.isNullOrEmpty()) {
            // Glide.with(this) ties the load to this fragment's lifecycle; once decoded, the
            // drawable becomes the root view's background. A null or empty URL skips the load and
            // leaves the current background.
            Glide.with(this).asDrawable().load(bgPicture).into(object : CustomTarget<Drawable?>() {

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    binding!!.run {
                        root.background = resource
                    }
                }

                // Left empty, so the background is not reset when the load is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        // A null or empty list keeps the previous items; only a non-empty list replaces them.
        theme?.run {
            if (isNotEmpty()) adapter.items = this
        }

        // Runs even when the items were kept, redrawing every row.
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        recyclerView.adapter = adapter
        // Themes scroll sideways in normal, not reversed, order.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
    }
}
