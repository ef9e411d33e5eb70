package cinema3;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/* Esta clase dibuja 10 trayectorias de la partícula lanzada con
diferentes ángulos sobre la horizontal
Utiliza el concepto de doble buffer para dibujar la gráfica
*/
public class MiCanvas extends Canvas{
  CinemaApplet3 parent;
  int wAncho,wAlto;
  int cAlto,cAncho;
  int orgX,orgY;
  double escalaX, escalaY;
  double vInicial;
  double dt=0.05; //Incremento de tiempo en cada paso
  double t=0;
  final int NPARTICULAS=10;
  final int[] angulos={10,20,30,40,45,50,60,70,80,90};
  Polygon[] pol=new Polygon[NPARTICULAS];
  boolean bNuevo=false;
  int xMax,yMax;
  //Doble buffer
  Image imag;
  Graphics gBuffer;
  Dimension dim;

  public MiCanvas(CinemaApplet3 padre) {
    parent=padre;
    for (int i=0;i<NPARTICULAS;i++) {
      pol[i]=new Polygon();
    }
    setBackground(Color.white);
  }

  /**
   * Recomputed on every paint, so the origin follows the canvas size. Two text lines below the x
   * axis and four character widths left of the y axis hold the labels. The 160 and 60 spans apply
   * only until setNuevo rescales.
   */
  void origenEscalas(Graphics g){
    wAncho=getSize().width;
    wAlto=getSize().height;
    cAlto=g.getFontMetrics().getHeight();
    cAncho=g.getFontMetrics().stringWidth("0");
    orgY=wAlto-2*cAlto; //Origen x=0,y=0
    orgX=4*cAncho;
    if(bNuevo) return; // Ya hay escalas del lanzamiento
    escalaX=(wAncho-orgX)/160.0;
    escalaY=orgY/60.0;
  }

  void setNuevo(double velocidad){
    vInicial=velocidad;
    t=0;
    // Comienzo de las parábolas
    for (int i=0;i<NPARTICULAS;i++) {
      // Setting npoints back to 0 discards the previous run but keeps the arrays, so the origin
      // is point 0 and later addPoint calls write from index 1.
      pol[i].npoints=0; //Al usar addPoint el número de puntos aumenta
      pol[i].addPoint(orgX,orgY);
    }
    // Cálculo de las dimensiones del gráfico
    double alcance=vInicial*vInicial/9.8;
    // Axis ends are rounded up to whole ticks. At 61 m/s the range is 379.7 m, giving xMax 400,
    // and the peak height of 189.8 m gives yMax 200.
    int nDivisiones= (int)(alcance/50) + 1;
    xMax=50*nDivisiones;
    double alturaMax=vInicial*vInicial/19.6;
    nDivisiones= (int)(alturaMax/25) + 1;
    yMax=25*nDivisiones;
    // This uses wAncho, orgX and cAncho from origenEscalas, so a paint must come before setNuevo.
    // The subtracted terms leave a margin at the right and at the top.
    escalaX=(double)(wAncho-orgX-2*cAncho)/xMax;
    escalaY=(double)(orgY-cAncho)/yMax;
    bNuevo=true;
  }

  void dibujaEjes(Graphics g){
    String texto="";
    // Eje de ordenadas
    g.drawLine(orgX, 0, orgX, wAlto);
    g.drawString("y(m)",orgX+cAncho,cAlto);
    // Etiquetas del eje de ordenadas
    for (int i=0;i<=yMax;i=i+25){
      int y1=orgY-(int)(escalaY*i);
      texto=String.valueOf(i);
      // Ponemos los textos, acabados en su extremo
      g.drawString(texto, orgX-g.getFontMetrics().stringWidth(texto)-cAncho,y1+cAlto/2);
      g.drawLine(orgX,y1,orgX-cAncho,y1); // Separador
    }
    // Eje de abscisas
    g.drawString("x(m)",wAncho-3*cAncho,orgY);
    g.drawLine(orgX,orgY,wAncho,orgY);
    // Etiquetas del eje de abscisas
    for (int i=0;i<=xMax;i=i+50){
      int x1=orgX+(int)(escalaX*i);
      g.drawLine(x1,orgY,x1,orgY+cAncho); // Separador
      texto=String.valueOf(i);
      // Ponemos los textos, centrados bajo el separador
      g.drawString(texto,x1 - g.getFontMetrics().stringWidth(texto)/2, orgY+cAncho+cAlto);
    }
  }

  void mover(){
    t=t+dt;
    // Tiempo de vuelo máximo (lanzamiento vertical); al superarlo se detiene la animación
    double tTrayect=2*vInicial/9.8;
    if (t>tTrayect) {
        // The thread is stopped once even the vertical launch has landed, 12.4 s at 61 m/s. The
        // points for this step are still added.
        parent.hilo.putMsg(0);
    }
    for (int i=0;i<NPARTICULAS;i++){
      int x1=orgX + (int)(escalaX*posX(angulos[i],t));
      int y1=orgY - (int)(escalaY*posY(angulos[i],t));
      // Comprobamos que no nos salimos del tiempo de trayectoria de la partícula
      tTrayect=2*vInicial*Math.sin(angulos[i]*Math.PI/180)/9.8;
      if (t>tTrayect) {
        // si el tiempo es superior a la duración no añadimos puntos
      }
      else {
        pol[i].addPoint(x1,y1);
      }
    }
    repaint();
  }

  // x=v.cos(angulo).t
  double posX(int angulo,double t) {
    return vInicial*Math.cos(angulo*Math.PI/180)*t;
  }

  // y=v.sen(angulo).t - 4.9 t2
  double posY(int angulo,double t) {
    return vInicial*Math.sin(angulo*Math.PI/180)*t - 4.9*t*t;
  }

  public void trayectorias(Graphics g) {
    for (int i=0;i<NPARTICULAS;i++) {
      g.setColor(Color.red);
      // Index 4 is the 45-degree launch, the one with the largest range.
      if(i==4)g.setColor(Color.blue);
      g.fillOval(pol[i].xpoints[pol[i].npoints-1]-2, pol[i].ypoints[pol[i].npoints-1]-2, 4, 4);
      g.drawPolyline(pol[i].xpoints, pol[i].ypoints, pol[i].npoints);
    }
    // Colocamos el alcance de la partícula disparada a distintos ángulos
    for(int i=0;i<NPARTICULAS;i++){
      // El alcance está determinado por las condiciones iniciales
      // alcance=vInicial*cos(angulo)*(2*vInicial*sen(angulo)/g)
      // Sólo lo mostramos cuando ha acabado la trayectoria de la partícula
      double tTrayect=2*vInicial*Math.sin(angulos[i]*Math.PI/180)/9.8;
      if(t>tTrayect) {
        double alcance=vInicial*vInicial*Math.sin(2*angulos[i]*Math.PI/180)/9.8;
        String texto=angulos[i]+"-->"+(double)Math.round(10*alcance)/10;
        g.setColor(Color.red);
        if (i==4) g.setColor(Color.blue);
        g.drawString(texto,wAncho-10*cAncho,(i+4)*cAlto);
      }
    }
    g.setColor(Color.black);
    g.drawString("ángulo/alcance",wAncho-12*cAncho, 3*cAlto);
    String texto=String.valueOf((double)Math.round(10*t)/10);
    g.drawString("tiempo (s)",wAncho-8*cAncho, cAlto);
    g.drawString(texto,wAncho-5*cAncho, 2*cAlto);
  }

  public void paint(Graphics g) {
    origenEscalas(g);
    // repaint reaches update directly, without paint, so the origin is recomputed only on paint.
    // Clearing happens in the buffer, never on screen.
    update(g);
  }

  public void update(Graphics g){
    Dimension d=getSize();
    if((gBuffer == null)||(d.width != dim.width)||(d.height != dim.height)){
      dim=d;
      imag=createImage(d.width, d.height);
      gBuffer = imag.getGraphics(); // Objeto Graphics para escribir en el buffer
    }

    // Todas las operaciones siguientes se hacen en el buffer
    gBuffer.setColor(getBackground());
    gBuffer.fillRect(0, 0, d.width, d.height);
    gBuffer.setColor(Color.black);
    dibujaEjes(gBuffer);
    if(bNuevo) {
      trayectorias(gBuffer);
    }

    // Ahora pintamos el buffer en el Canvas
    g.drawImage(imag,0,0,null);
  }
}
