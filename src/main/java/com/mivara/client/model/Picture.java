package com.mivara.client.model;

/**
 * A picture of a post paragraph.
 */
public class Picture {
}
