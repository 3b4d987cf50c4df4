package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.bean.OneClassify;

/**
 * The type of the stored and the loaded category tree: a list of first-level categories.
 */
class ClassTypeToken extends TypeToken<List<OneClassify>> {
    /**
     * The fragment argument is unused; the type comes from the generic supertype.
     */
    ClassTypeToken(ClassFragment fragment) {
    }
}
