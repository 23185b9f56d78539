package com.lannoto.app7techno;

import androidx.core.content.FileProvider;

/**
 * Generic file provider.
 */
public class GenericFileProvider extends FileProvider {
}
