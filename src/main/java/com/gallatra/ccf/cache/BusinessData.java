/*
 * Keeps, per business key, a version number and an accumulated set of keys in a concurrent map,
 * and getBusinessVer reports -1 for an unknown business.
 */
package com.gallatra.ccf.cache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessData extends ConcurrentHashMap< String, BusinessData.Info > {

    public long getBusinessVer( String key ) {
        Info info = get( key );
        if ( info != null ) {
            return info.version;
        }
        return -1l;
    }

    /**
     * Merges into any existing entry: keys from earlier calls stay in the set and only the version
     * is overwritten, whereas replaceInfo starts a fresh Info.
     */
    public void putInfo( String _biz, long _version, Set< String > _appId ) {
        Info info = get( _biz );
        if ( info == null ) {
            info = new Info();
        }
        info.version = _version;
        info.keys.addAll( _appId );
        put( _biz, info );
    }

    public void replaceInfo( String _biz, long _version, Set< String > _appId ) {
        Info _info = new Info();
        _info.version = _version;
        _info.keys.addAll( _appId );
        put( _biz, _info );
    }

    public static final class Info {
        public long version;
        public final HashSet keys = new HashSet<>();
    }
}
