/*
 * Holds one list state, starting empty and wrapped by uiStateFlow, with no busy flag; the
 * constructor launches LoadCatalogCoroutine in viewModelScope with this model and 7 and returns
 * before loading completes.
 */
package app.search;

import ab.m1_2;
import ab.u0_2;
import ab.z0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import tasks.LoadCatalogCoroutine;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LibraryViewModel extends ViewModel {
    public final m1_2 uiState = z0_2.c(CollectionsKt.emptyList());
    public final u0_2 uiStateFlow = new u0_2(uiState);

    public LibraryViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCatalogCoroutine(this, null, 7));
    }
}
