/*
 * Adapts an AdSession to AdListBase, so the calling code sees one interface for playback control
 * and ad metadata. Control calls go straight to the session. List getters build a fresh LinkedList
 * on each call, wrapping every session entry, and single-item getters always return a wrapper.
 * With no session, queries return false, an empty result or a wrapper that yields defaults.
 */
package com.lorradex.rc;

import java.util.LinkedList;
import java.util.List;

import com.lorradex.cl.Listener;
import com.lorradex.he.KeepMetadata;
import com.lorradex.np.AdInfoBase;
import com.lorradex.np.AdItemBase;
import com.lorradex.np.AdListBase;
import com.lorradex.rz.AdMetadata;

/**
 * Adapts an {@link AdSession} to {@link AdListBase}; every call is skipped or returns a
 * default when no session is set. Items and metadata are wrapped in
 * {@link AdItemWrapper} and {@link AdInfoWrapper}.
 */
@KeepMetadata({0, 1, 817, 159})
public class AdListProvider extends AdListBase {

    // Public and checked on every call, so assigning a session later makes the same provider start
    // forwarding.
    public AdSession session;

    public AdListProvider(AdSession session) {
        this.session = session;
    }

    @Override
    public boolean isLoaded() {
        if (session != null) {
            return session.isReady();
        }
        return false;
    }

    @Override
    public void setMuted(boolean muted) {
        if (session != null) {
            session.setMuted(muted);
        }
    }

    @Override
    public void setCompletionListener(Listener listener) {
        if (session != null) {
            // The listener is captured in a new CompletionCallback and checked for null only when
            // completion fires; with no session, the listener is dropped.
            session.setCompletionCallback(new CompletionCallback() {
                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.onDone();
                    }
                }
            });
        }
    }

    @Override
    public void play() {
        if (session != null) {
            session.play();
        }
    }

    @Override
    public void pause() {
        if (session != null) {
            session.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (session != null) {
            return session.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        if (session != null) {
            return session.isEmpty();
        }
        // Reports empty when there is no session, matching the empty lists the getters return
        // then.
        return true;
    }

    @Override
    public List<AdItemBase> getItems() {
        List<AdItemBase> itemWrapperList = new LinkedList<>();
        if (session != null) {
            // The session's list is fetched again on each pass, for both the size and the element,
            // so it must stay stable while the loop runs.
            for (int i = 0; i < session.getItems().size(); i++) {
                itemWrapperList.add(new AdItemWrapper(session.getItems().get(i)));
            }
        }
        return itemWrapperList;
    }

    @Override
    public List<AdInfoBase> getInfoList() {
        List<AdInfoBase> metadataList = new LinkedList<>();
        if (session != null) {
            for (int i = 0; i < session.getMetadataList().size(); i++) {
                metadataList.add(new AdInfoWrapper(session.getMetadataList().get(i)));
            }
        }
        return metadataList;
    }

    @Override
    public AdInfoBase getCurrentInfo() {
        AdMetadata current = null;
        if (session != null) {
            current = session.getCurrentMetadata();
        }
        // Never returns null: a missing session or a null current metadata gives an AdInfoWrapper
        // whose getters return "" and 0.
        return new AdInfoWrapper(current);
    }

    @Override
    public List<AdInfoBase> getQueuedInfos() {
        List<AdInfoBase> queueList = new LinkedList<>();
        if (session != null) {
            for (int i = 0; i < session.getQueuedMetadata().size(); i++) {
                // Each queued entry gets its own new wrapper, so wrappers from one call are not
                // the same objects as those from another call.
                queueList.add(new AdInfoWrapper(session.getQueuedMetadata().get(i)));
            }
        }
        return queueList;
    }

    @Override
    public AdInfoBase getNextInfo() {
        AdMetadata next = null;
        if (session != null) {
            next = session.getNextMetadata();
        }
        // Like getCurrentInfo, a missing next entry still comes back as a wrapper around null.
        return new AdInfoWrapper(next);
    }
}
