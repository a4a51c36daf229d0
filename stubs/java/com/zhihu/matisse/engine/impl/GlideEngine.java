// Stands in for Matisse's engine.impl.GlideEngine (the library is not served). The system
// picker that replaces Matisse's screen draws its own thumbnails, so nothing is loaded here.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
