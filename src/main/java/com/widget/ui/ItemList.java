package com.widget.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.widget.core.AppContextProvider;
import com.widget.meta.KeepMetadata;

@KeepMetadata({0x0, 0x1, 0xA8, 0xAE})
public class ItemList {
    public List<AdItem> items;

    // A null array leaves items null rather than empty. getItems then returns null and hasItems
    // returns false.
    public ItemList(JSONArray array) {
        if (array == null) {
            return;
        }

        this.items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an entry that is missing or not an object, and that
            // null goes to the AdItem constructor as is.
            JSONObject json = array.optJSONObject(i);
            items.add(new AdItem(json, 4));
        }
    }

    public static List<AdItem> getItems(AdSlot slot) {
        if (slot == null) {
            return null;
        }
        ItemList itemList = slot.getItemList();
        if (itemList == null) {
            return null;
        }
        return itemList.items;
    }

    // A null slot, a missing list and an empty list all give false.
    public static boolean hasItems(AdSlot slot) {
        if (slot == null) {
            return false;
        }
        ItemList itemList = slot.getItemList();
        if (itemList == null) {
            return false;
        }
        return itemList.items != null && !itemList.items.isEmpty();
    }

    // Returns the first available item whose type and priority are both 1.
    public static AdItem findPrimaryItem(AdSlot slot) {
        if (!hasItems(slot)) {
            return null;
        }

        List<AdItem> items = getItems(slot);
        if (items == null || items.isEmpty()) {
            return null;
        }

        // Null and unavailable entries are skipped without ending the search, so the earliest
        // match in list order wins.
        for (AdItem item : items) {
            if (item == null || !item.isAvailable()) {
                continue;
            }

            boolean isPrimaryType = item.getType() == 1;
            boolean isTopPriority = 1 == item.getPriority();
            if (isPrimaryType && isTopPriority) {
                return item;
            }
        }
        return null;
    }

    // Returns true only if findPrimaryItem finds a match, and only when the app context is not
    // disabled.
    public static boolean isAdAllowed(AdSlot slot) {
        if (slot == null || AdSlot.isEmpty(slot)) {
            return false;
        }

        boolean isDisabled = AppContextProvider.getInstance().isDisabled();
        if (isDisabled) {
            return false;
        }

        boolean slotHasItems = hasItems(slot);
        if (!slotHasItems) {
            return false;
        }

        boolean hasPrimaryItem = findPrimaryItem(slot) != null;

        return hasPrimaryItem;
    }
}
