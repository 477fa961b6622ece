// Stand-in for the photo picker (com.lidong.photopicker): how many photos the picker lets the user choose.
package com.lidong.photopicker;

public enum SelectModel {
    /** Any number of photos. */
    MULTI
}
