// Stand-in for vudroid's decoding progress model; the stand-in decodes nothing, so it never reports.
package com.poqop.document.models;

public class DecodingProgressModel extends EventModel {
}
