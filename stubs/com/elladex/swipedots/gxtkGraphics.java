// Stand-in for the engine's native Android layer: the graphics device. It draws with an
// android.graphics.Canvas into the current BBGame's frame bitmap, so it must be made once that
// frame exists (in StartGame).
package com.elladex.swipedots;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

public class gxtkGraphics{
	final BBGame game=BBGame.Game();
	final Matrix matrix=new Matrix();
	final Paint imagePaint=new Paint( Paint.FILTER_BITMAP_FLAG );
	final Paint shapePaint=new Paint( Paint.ANTI_ALIAS_FLAG );
	final Rect src=new Rect();
	final RectF dst=new RectF();
	int red=255,green=255,blue=255,alpha=255;
	
	public gxtkSurface LoadSurface( String path ){
		try{
			InputStream in=game.activity.getAssets().open( BBGame.AssetPath( path ) );
			try{
				BitmapFactory.Options opts=new BitmapFactory.Options();
				opts.inScaled=false;
				Bitmap bitmap=BitmapFactory.decodeStream( in,null,opts );
				return bitmap!=null ? new gxtkSurface( bitmap ) : null;
			}finally{
				in.close();
			}
		}catch( java.io.IOException e ){
			return null;
		}
	}
	
	// x' = ix*x + jx*y + tx, y' = iy*x + jy*y + ty
	public void SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		matrix.setValues( new float[]{ ix,jx,tx,iy,jy,ty,0,0,1 } );
	}
	
	// 0..255; tints images and is the colour of ovals
	public void SetColor( float r,float g,float b ){
		red=Clamp( r );
		green=Clamp( g );
		blue=Clamp( b );
		int rgb=Color.rgb( red,green,blue );
		imagePaint.setColorFilter( rgb==Color.WHITE ? null : new LightingColorFilter( rgb,0 ) );
		shapePaint.setColor( Color.argb( alpha,red,green,blue ) );
	}
	
	// 0..1
	public void SetAlpha( float a ){
		alpha=Clamp( a*255.0f );
		imagePaint.setAlpha( alpha );
		shapePaint.setColor( Color.argb( alpha,red,green,blue ) );
	}
	
	// 0 alpha blending, 1 additive
	public void SetBlend( int blend ){
		PorterDuffXfermode mode=blend==1 ? new PorterDuffXfermode( PorterDuff.Mode.ADD ) : null;
		imagePaint.setXfermode( mode );
		shapePaint.setXfermode( mode );
	}
	
	// clips later drawing to this screen rectangle, in place of the one before
	public void SetScissor( int x,int y,int w,int h ){
		Canvas c=game.canvas;
		c.restoreToCount( 1 );
		c.save();
		c.clipRect( x,y,x+w,y+h );
	}
	
	// 0..255; fills the screen within the scissor
	public void Cls( float r,float g,float b ){
		game.canvas.drawColor( Color.rgb( Clamp( r ),Clamp( g ),Clamp( b ) ) );
	}
	
	public void DrawSurface( gxtkSurface s,float x,float y ){
		Canvas c=Begin();
		c.drawBitmap( s.bitmap,x,y,imagePaint );
		c.restore();
	}
	
	// the source rectangle of the surface, drawn at x,y at its own size
	public void DrawSurface2( gxtkSurface s,float x,float y,int srcx,int srcy,int srcw,int srch ){
		src.set( srcx,srcy,srcx+srcw,srcy+srch );
		dst.set( x,y,x+srcw,y+srch );
		Canvas c=Begin();
		c.drawBitmap( s.bitmap,src,dst,imagePaint );
		c.restore();
	}
	
	// filled, in the bounding box x,y,w,h
	public void DrawOval( float x,float y,float w,float h ){
		dst.set( x,y,x+w,y+h );
		Canvas c=Begin();
		c.drawOval( dst,shapePaint );
		c.restore();
	}
	
	Canvas Begin(){
		Canvas c=game.canvas;
		c.save();
		c.concat( matrix );
		return c;
	}
	
	static int Clamp( float v ){
		return v<=0 ? 0 : v>=255 ? 255 : (int)( v+0.5f );
	}
}
