package frame.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import frame.base.ItemAdapter;

/**
 * Loader fragment showing its data as a list: the RecyclerView in its layout gets one row per item
 * of transformListFromData(data), made from the item layout and bound by bindItem; a tap on a row
 * calls onOpenItem. Pages count from 1; onPrepare() builds the call for {@link #page}.
 */
public abstract class PagedListFragment<D, T, VH extends RecyclerView.ViewHolder> extends CommentListener<D> {
    public RecyclerView recyclerView;
    public ItemAdapter<T, VH> itemAdapter = new ItemAdapter<>(this);
    public int itemLayoutId;
    public int page = 1;

    public abstract List<T> transformListFromData(D data);

    public abstract void bindItem(T item, VH holder, int position);

    public abstract void onOpenItem(T item);

    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public boolean hasNext() {
        return true;
    }

    public boolean hasPrevious() {
        return page > 1;
    }

    public RecyclerView getListView() {
        return recyclerView;
    }

    public ItemAdapter<T, VH> getAdapter() {
        return itemAdapter;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    /**
     * The adapter the list shows; its rows are the items of {@link #itemAdapter}.
     */
    protected RecyclerView.Adapter<?> createListAdapter() {
        return itemAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = findList(view);
        recyclerView.setLayoutManager(onCreateLayoutManager(getContext()));
        recyclerView.setAdapter(createListAdapter());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refresh() {
        page = 1;
        onPrepare();
        super.refresh();
    }

    /**
     * Loads the next page when the last row is reached, the page has a next one and no load runs.
     */
    public void loadMore(int itemCount, int lastPosition) {
        if (loading || itemAdapter.items.isEmpty() || !hasNext() || lastPosition < itemCount - 1) {
            return;
        }
        page++;
        onPrepare();
        load();
    }

    /**
     * The first page replaces the rows, later pages add to them.
     */
    @Override
    public void onDisplay(D data) {
        if (!hasPrevious()) {
            itemAdapter.items.clear();
        }
        itemAdapter.items.addAll(transformListFromData(data));
        new DisplayRunnable(this).run();
    }

    public void onDataChanged(D data) {
        notifyDataChange(data);
    }

    @SuppressWarnings("unchecked")
    public VH createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        try {
            return (VH) holderClass().getDeclaredConstructor(View.class).newInstance(view);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void bindHolder(final T item, VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenItem(item);
            }
        });
        bindItem(item, holder, position);
    }

    /**
     * The holder type this fragment's class gives for VH; the plain list holder where that is
     * abstract.
     */
    private Class<?> holderClass() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = getClass(); c != PagedListFragment.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    bound.put(vars[i], bound.containsKey(args[i]) ? bound.get(args[i]) : args[i]);
                }
            }
        }
        Type vh = bound.get(PagedListFragment.class.getTypeParameters()[2]);
        if (vh instanceof ParameterizedType) {
            vh = ((ParameterizedType) vh).getRawType();
        }
        if (vh instanceof Class && !Modifier.isAbstract(((Class<?>) vh).getModifiers())) {
            return (Class<?>) vh;
        }
        return BaseViewHolder.class;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
