package app.blink.helpers;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.idr.danagampang.cockles.R;

import dice.widget.pagelayout.BlinkLayout;
import frame.base.ui.fragment.CommentListener;

/**
 * Page states around a content view: loading (a blinking placeholder), empty, error with a retry
 * tap, or the content itself. The states cover the content, which stays laid out underneath.
 */
public class BlinkScheduler extends FrameLayout {
    public enum BlinkTask { CONTENT_TYPE, LOADING_TYPE, EMPTY_TYPE, ERROR_TYPE }

    public BlinkLayout blinkLayout;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    BlinkScheduler(BlinkClickTarget target, View content) {
        super(target.context);
        LayoutInflater inflater = LayoutInflater.from(target.context);
        loadingView = inflater.inflate(R.layout.layout_page_loading, this, false);
        emptyView = inflater.inflate(R.layout.layout_page_empty, this, false);
        errorView = inflater.inflate(R.layout.layout_page_error, this, false);
        blinkLayout = (BlinkLayout) loadingView.findViewById(ViewIds.java_blinklayout);
        errorView.findViewById(ViewIds.tv_page_error_retry).setOnClickListener(new BlinkClickListener(target));
        ViewGroup parent = (ViewGroup) content.getParent();
        // A fragment's root view stays where the fragment put it, so the states go inside it;
        // any other content view is wrapped in place.
        if (parent == null || content.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null) {
            ((ViewGroup) content).addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(this, index, params);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        runTask(this, BlinkTask.CONTENT_TYPE);
    }

    public static void runTask(BlinkScheduler scheduler, BlinkTask task) {
        scheduler.loadingView.setVisibility(task == BlinkTask.LOADING_TYPE ? VISIBLE : GONE);
        scheduler.emptyView.setVisibility(task == BlinkTask.EMPTY_TYPE ? VISIBLE : GONE);
        scheduler.errorView.setVisibility(task == BlinkTask.ERROR_TYPE ? VISIBLE : GONE);
        if (task == BlinkTask.LOADING_TYPE && scheduler.blinkLayout != null) {
            scheduler.blinkLayout.startBlink();
        }
    }

    public void showState(BlinkTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runTask(this, task);
        } else {
            post(new BlinkTaskRunnable(this, task));
        }
    }

    public void showContent() {
        showState(BlinkTask.CONTENT_TYPE);
    }

    public void showEmpty() {
        showState(BlinkTask.EMPTY_TYPE);
    }

    public void showError() {
        showState(BlinkTask.ERROR_TYPE);
    }

    /**
     * The retry tap: shows loading and reloads the page of the fragment these states sit in,
     * unless its onPerform takes the tapped view's id.
     */
    void retry(View tapped) {
        showState(BlinkTask.LOADING_TYPE);
        Fragment fragment;
        try {
            fragment = FragmentManager.findFragment(this);
        } catch (IllegalStateException e) {
            return;
        }
        if (fragment instanceof CommentListener && !((CommentListener<?>) fragment).onPerform(tapped.getId())) {
            ((CommentListener<?>) fragment).refresh();
        }
    }

    /**
     * Builds the states around a content view; the states' retry tap comes back through it.
     */
    public static class BlinkClickTarget {
        public final Context context;
        public BlinkScheduler scheduler;

        public BlinkClickTarget(Context context) {
            this.context = context;
        }

        public BlinkClickTarget setContainer(View container) {
            scheduler = new BlinkScheduler(this, container);
            return this;
        }
    }

    public static class Builder extends BlinkClickTarget {
        public Builder(Context context) {
            super(context);
        }

        public Builder setView(View view) {
            setContainer(view);
            return this;
        }
    }
}
