// Stand-in for the engine's native Android layer: the language runtime helpers the translated
// code calls (printing, errors, arrays, strings).
package com.elladex.swipedots;

import java.lang.reflect.Array;

final class bb_std_lang{
	static final int[] emptyIntArray=new int[0];
	static final float D2R=(float)(Math.PI/180.0);
	
	public static void print( String s ){
		System.out.println( s );
	}
	
	public static void error( String msg ){
		throw new RuntimeException( msg );
	}
	
	public static int length( Object[] arr ){
		return arr.length;
	}
	
	public static int length( int[] arr ){
		return arr.length;
	}
	
	/**
	 * A copy of the array at length n; new slots hold 0 or null.
	 */
	public static Object resize( Object arr,int n,Class<?> elementType ){
		Object res=Array.newInstance( elementType,n );
		if( arr!=null ){
			int len=Math.min( Array.getLength( arr ),n );
			System.arraycopy( arr,0,res,0,len );
		}
		return res;
	}
	
	/**
	 * Splits on the literal separator and keeps empty pieces, a trailing one too: "a\nb\n" gives
	 * "a", "b" and "".
	 */
	public static String[] split( String s,String sep ){
		if( sep.length()==0 ) return new String[]{ s };
		java.util.ArrayList<String> parts=new java.util.ArrayList<String>();
		int i=0;
		for( ;; ){
			int j=s.indexOf( sep,i );
			if( j==-1 ) break;
			parts.add( s.substring( i,j ) );
			i=j+sep.length();
		}
		parts.add( s.substring( i ) );
		return parts.toArray( new String[parts.size()] );
	}
	
	public static String[] stringArray( int n ){
		String[] arr=new String[n];
		java.util.Arrays.fill( arr,"" );
		return arr;
	}
}
