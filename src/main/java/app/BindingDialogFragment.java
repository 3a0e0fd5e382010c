package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Extended {@link AppCompatDialogFragment} to support subclasses that use ButterKnife.
 * <p>
 * If a {@link RootViewProvider} is found for the subclass, its layout is inflated in {@link #onCreateView};
 * otherwise the default view creation is used.
 * <p>
 * Butterknife.bind is called in {@link #onViewCreated} and Butterknife.unbind is called in {@link #onDestroyView}.
 * <p>
 * Subclasses implementing {@link #onViewCreated} must call super.
 */
public abstract class BindingDialogFragment extends AppCompatDialogFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Null means no provider is registered for this subclass, so the dialog falls back to the
        // default view creation.
        RootViewProvider rootViewProvider = RootViewProviders.find(this);
        if (rootViewProvider == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself; attaching here would add it twice.
            return inflater.inflate(rootViewProvider.getLayoutId(), container, false);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens only after super so the view is fully created; subclasses overriding
        // this must call super or no views get bound.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers onDestroyView running when onViewCreated never ran, for example
        // when no view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
