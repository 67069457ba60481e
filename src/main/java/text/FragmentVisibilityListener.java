package text;

public interface FragmentVisibilityListener {

    /**
     * Notifies that the fragment visibility has changed.
     *
     * @param isVisible Whether the fragment is now visible.
     */
    void onFragmentVisibilityChanged(boolean isVisible);
}
