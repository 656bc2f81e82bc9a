// Stand-in for the data binding runtime's DataBindingComponent (normally generated per app): the
// layouts here use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
