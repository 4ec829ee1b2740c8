package search;

import ab.m1_2;
import ab.u0_2;
import ab.z0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import tasks.LoadCatalogCoroutine;
import xa.a0_2;
import z9.q_2;

public final class MagicStore extends ViewModel {
    public final m1_2 uiState = z0_2.c(q_2.j);
    public final u0_2 uiStateFlow = new u0_2(uiState);

    public final m1_2 isBusy = z0_2.c(Boolean.FALSE);

    public MagicStore() {
        a0_2.u(ViewModelKt.getViewModelScope(this), null, null, new LoadCatalogCoroutine(this, null, 10), 3);
    }
}
