/*
 * Declares an empty AppGlideModule subclass for Glide's application configuration.
 */
package com.common.myfont;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
