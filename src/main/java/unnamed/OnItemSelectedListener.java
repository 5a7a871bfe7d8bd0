/*
 * Shared callback through which FrameAdapter and FontListAdapter pass a tapped position to their
 * owner.
 */
package unnamed;

/**
 * Told the adapter position of the item tapped in a strip or list.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
