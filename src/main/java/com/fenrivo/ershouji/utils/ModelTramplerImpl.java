package com.fenrivo.ershouji.utils;

import com.fenrivo.zalnevo.searchlist.utils.ModelTrampler;

/**
 * The app's side of the used-equipment module's trampoline.
 */
public class ModelTramplerImpl implements ModelTrampler.IModelTrampler {
}
