// Stand-in for the host's component API: written from the component's calls, not the host's code.
package com.netobjects.nfc.api;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * The site's assets, each with a count of references. Ids start above 0 and are never given
 * twice; id 0, or one whose last reference is gone, is no asset.
 */
public class DAssetManager
    {
    private static class Asset
	{
	String file;
	String type;
	String name;
	String target = "";
	int references = 1;
	}

    private final Map<Integer, Asset> assets = new TreeMap<>();
    private int lastID = 0;

    public int AddAsset( String file, String type, String name )
	{
	Asset asset = new Asset();
	asset.file = file;
	asset.type = type;
	asset.name = name;
	assets.put( ++lastID, asset );
	return lastID;
	}

    public void CopyAsset( int id )
	{
	if( assets.containsKey( id ))
	    assets.get( id ).references++;
	}

    public void RemoveAsset( int id )
	{
	Asset asset = assets.get( id );
	if( asset != null && --asset.references == 0 )
	    assets.remove( id );
	}

    public String GetAssetName( int id )
	{
	Asset asset = assets.get( id );
	return asset == null ? "" : asset.name;
	}

    // where the published page finds the asset: a link's own address, a file under assets/
    public String GetAssetRelativeLocation( int id, int context, int relative )
	{
	Asset asset = assets.get( id );
	if( asset == null )
	    return "";
	if( asset.type.equals( "Link" ))
	    return asset.file;
	return "assets/" + new File( asset.file ).getName();
	}

    public String GetTargetFromLink( int id )
	{
	Asset asset = assets.get( id );
	return asset == null ? "" : asset.target;
	}

    // ---------------------------------the host's side
    public void setLinkTarget( int id, String target ) { assets.get( id ).target = target; }

    // each asset the site still holds, with its references
    public Map<Integer, Integer> getReferences()
	{
	Map<Integer, Integer> references = new TreeMap<>();
	assets.forEach(( id, asset ) -> references.put( id, asset.references ));
	return references;
	}
    }
