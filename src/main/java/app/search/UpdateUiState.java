/*
 * Immutable pair of an update flag and an optional UpdateInfo, compared, hashed and printed by
 * both fields together.
 */
package app.search;

import com.example.jellyclient2025.api.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateUiState
{
    public final boolean hasUpdate;
    public final UpdateInfo info;

    /**
     * Gives the no-update state, false with null info.
     */
    public UpdateUiState(int i) {
        this(false, null);
    }

    public UpdateUiState(boolean z, UpdateInfo updateInfo) {
        this.hasUpdate = z;
        this.info = updateInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUiState)) {
            return false;
        }
        UpdateUiState updateUiState = (UpdateUiState)obj;
        if (this.hasUpdate != updateUiState.hasUpdate) {
            return false;
        }
        // Intrinsics.areEqual treats two null infos as equal and otherwise calls
        // UpdateInfo.equals.
        return Intrinsics.areEqual(this.info, updateUiState.info);
    }

    @Override
    public final int hashCode() {
        // Example: hasUpdate true with null info gives 1231 * 31 + 0 = 38161, while false gives
        // 1237 * 31 = 38347.
        int iHashCode = Boolean.hashCode(this.hasUpdate) * 31;
        UpdateInfo updateInfo = this.info;
        return iHashCode + (updateInfo == null ? 0 : updateInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "UpdateUiState(hasUpdate=" + hasUpdate + ", info=" + this.info + ")";
    }
}
