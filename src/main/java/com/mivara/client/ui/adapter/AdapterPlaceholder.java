/*
 * Declares an empty public class in the adapter package, with no members.
 */
package com.mivara.client.ui.adapter;

public class AdapterPlaceholder {}
