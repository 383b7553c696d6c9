/*
 * Subclass of the AndroidX FileProvider that inherits all of its behaviour unchanged.
 */
package com.ixdarix.yykywd.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
