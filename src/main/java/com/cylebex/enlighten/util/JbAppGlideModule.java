package com.cylebex.enlighten.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 实现 com.bumptech.glide.module.AppGlideModule 并标注 GlideModule 注解
 */
@GlideModule
public class JbAppGlideModule extends AppGlideModule {

}
