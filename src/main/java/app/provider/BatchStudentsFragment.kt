/*
 * A fragment with no views or behaviour of its own; it only declares an empty listener interface.
 */
package app.provider

import androidx.fragment.app.Fragment

/**
 * The students tab of a batch. Its host, the batch screen, implements OnFragmentInteractionListener;
 * the batch's other tabs check for it when they attach.
 */
class BatchStudentsFragment : Fragment() {

    interface OnFragmentInteractionListener
}
