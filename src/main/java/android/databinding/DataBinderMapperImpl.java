/*
 * Merges the client module's generated binding mapper into the one that data binding queries.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivara.client.DataBinderMapperImpl());
  }
}
