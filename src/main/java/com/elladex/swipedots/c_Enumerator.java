/*
 * Walks a c_List from the node after the sentinel head until it comes back round to the head.
 */
package com.elladex.swipedots;

class c_Enumerator<T>{
	c_List<T> m__list;
	c_List.c_Node<T> m__curr;
	public final c_Enumerator<T> m_Enumerator_new(c_List<T> t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// steps over nodes removed since they were reached
		while(m__curr.m__pred==null){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	/**
	 * Call only after p_HasNext, which first skips removed nodes.
	 */
	public final T p_NextObject(){
		T t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
