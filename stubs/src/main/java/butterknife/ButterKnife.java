// Stand-in for butterknife.ButterKnife: the 10.x bind() over generated _ViewBinding classes, plus the
// 7.x ViewBinder/Finder pair that the $$ViewBinder classes implement.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Binds the activity's fields to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Looks for {@code <Class>_ViewBinding} (10.x) or {@code <Class>$$ViewBinder} (7.x) on the target's class,
     * then on its superclasses, and binds with the first one found. Without one nothing is bound.
     */
    @SuppressWarnings("unchecked")
    public static Unbinder bind(final Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, loader);
                try {
                    Constructor<?> c = binding.getConstructor(cls, View.class);
                    return (Unbinder) c.newInstance(target, source);
                } catch (NoSuchMethodException e) {
                    return (Unbinder) binding.getConstructor(cls).newInstance(target);
                }
            } catch (ClassNotFoundException ignored) {
                // no 10.x binding: try the 7.x binder
            } catch (ReflectiveOperationException e) {
                throw rethrow(e);
            }
            try {
                final ViewBinder<Object> binder =
                        (ViewBinder<Object>) Class.forName(name + "$$ViewBinder", true, loader).getConstructor().newInstance();
                binder.bind(Finder.VIEW, target, source);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            } catch (ClassNotFoundException ignored) {
                // none on this class: look at the superclass
            } catch (ReflectiveOperationException e) {
                throw rethrow(e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static RuntimeException rethrow(ReflectiveOperationException e) {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException("Unable to bind views", cause);
    }

    /** A 7.x generated binder: sets the target's view fields from the source, and clears them again. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds the views for a 7.x binder; the source is the bound view tree. */
    public enum Finder {
        VIEW;

        public View findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                String name = ((View) source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }
}
