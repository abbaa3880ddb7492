// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// restyles an item by its place relative to the centre: position is -1 (a full item to the left)
// to 1 (a full item to the right), 0 when centred.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
