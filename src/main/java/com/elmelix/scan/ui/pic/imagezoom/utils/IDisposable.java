/*
 * Declares one void, no-argument dispose method that implementing classes provide.
 */
package com.elmelix.scan.ui.pic.imagezoom.utils;

public interface IDisposable {

    void dispose();
}
