/*
 * Plain data holder: an enabled flag, a long timestamp and a list of ad slots.
 */
package com.lorradex.model;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.ui.AdSlot;

import java.util.List;

@KeepMetadata({0, 1, 891, 23})
public class Payload {

    public Payload() {
    }

    public boolean enabled;

    public long timestamp;

    public List<AdSlot> items;
}
