package com.obleza.a21daycompletereboot;

import android.app.Fragment;

/**
 * Add-cycle setup, first step: the same schedule choice as SetupCycle_0_frag, with Next going on
 * to the add-cycle weight step.
 */
public class SetupAddCycle_0_frag extends SetupCycle_0_frag {

    @Override
    Fragment nextStep() {
        return new SetupAddCycle_00_frag();
    }
}
