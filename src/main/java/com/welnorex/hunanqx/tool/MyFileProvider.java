/*
 * Empty FileProvider subclass, giving the app its own provider class to declare.
 */
package com.welnorex.hunanqx.tool;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
