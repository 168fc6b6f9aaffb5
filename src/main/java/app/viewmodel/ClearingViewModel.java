package app.viewmodel;

import common.ObjectPool;

import androidx.lifecycle.ViewModel;

import collection.ValueArray;

public final class ClearingViewModel extends ViewModel {

    /**
     * This is static, so one pool is shared by every instance.
     */
    public static final ObjectPool pool = new ObjectPool(20);
    public final ValueArray map = new ValueArray();

    @Override
    public final void onCleared() {
        ValueArray array = this.map;
        int length = array.size;

        // Remaining entries cannot be released here
        if (length > 0) {
            throw new ClassCastException();
        }

        Object[] objArr = array.values;
        for (int i = 0; i < length; i++) {
            objArr[i] = null;
        }
        array.size = 0;
    }
}
