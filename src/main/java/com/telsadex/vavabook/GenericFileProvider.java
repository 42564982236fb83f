/*
 * Adds nothing to the support-library FileProvider; it inherits all behavior.
 */
package com.telsadex.vavabook;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
