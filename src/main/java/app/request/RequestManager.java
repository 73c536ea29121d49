/*
 * Tracks image requests and pauses, resumes or restarts them as a group. requests holds weak
 * references, while pendingRequests holds strong ones to requests waiting for resume. The paused
 * flag decides whether addRequest and restartRequests begin a request now or queue it.
 */
package app.request;

import app.load.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestManager {
    public boolean paused;
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * These strong references keep queued requests alive, which the weak set alone would not.
     */
    public final List<Request> pendingRequests = new ArrayList<>();

    public boolean removeRequest(Request request) {
        boolean remove = false;
        if (request == null) {
            return false;
        }
        boolean removed = this.requests.remove(request);
        // Both collections are always checked. A request found in either one, e.g. only in
        // pendingRequests, is cleared and recycled, and true is returned.
        if (this.pendingRequests.remove(request) || removed) {
            remove = true;
        }
        if (remove) {
            request.clear();
            request.recycle();
        }
        return remove;
    }

    public void clearRequests() {
        Iterator it = Util.getSnapshot(this.requests).iterator();
        while (it.hasNext()) {
            removeRequest((Request) it.next());
        }
        // This also empties pending entries that had already dropped out of the weak set.
        this.pendingRequests.clear();
    }

    public void pauseRequests() {
        this.paused = true;
        for (Request request : Util.getSnapshot(this.requests)) {
            // Only running requests are paused and queued; ones not yet started are left alone.
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request request : Util.getSnapshot(this.requests)) {
            // Each unfinished request is paused first, then restarted at once, or queued if the
            // manager is paused.
            if (!(request.isComplete() || request.isCancelled())) {
                request.pause();
                if (this.paused) {
                    this.pendingRequests.add(request);
                } else {
                    request.begin();
                }
            }
        }
    }

    public void resumeRequests() {
        this.paused = false;
        for (Request request : Util.getSnapshot(this.requests)) {
            // Running requests are skipped so begin is not called on them twice.
            if (!(request.isComplete() || request.isCancelled() || request.isRunning())) {
                request.begin();
            }
        }
        // The queue is emptied because every waiting request has just been begun.
        this.pendingRequests.clear();
    }

    public void addRequest(Request request) {
        this.requests.add(request);
        if (this.paused) {
            this.pendingRequests.add(request);
        } else {
            request.begin();
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
